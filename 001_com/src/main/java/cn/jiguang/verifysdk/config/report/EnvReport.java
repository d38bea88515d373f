/*
 * Collects environment conditions as bit flags in one int and sends them as the verify_env event
 * through ReportEntity.report. Bits 0x01–0x04 can be set or cleared, while addEnvCode only ever
 * adds higher bits; sending is on unless a cached config's reportSwitch turns it off.
 */
package cn.jiguang.verifysdk.config.report;

import cn.jiguang.verifysdk.config.ConfigManager;
import cn.jiguang.verifysdk.config.ServerConfig;
import cn.jiguang.verifysdk.net.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报环境状态，各状态以位标记保存
 */
public class EnvReport extends ReportEntity {

    private int envFlags = 0;

    public EnvReport(long timestamp) {
        super(timestamp);
    }

    @Override
    public String getType() {
            return "verify_env";
    }

    /**
     * Codes 2, 3 and 4 map to 0x08, 0x10 and 0x20 and any other code to 0x80; flags accumulate, so
     * codes 2 then 7 give 0x88.
     */
    public void addEnvCode(int code) {
        int flag;
        switch (code) {
            case 2:
                flag = 0x08;
                break;
            case 3:
                flag = 0x10;
                break;
            case 4:
                flag = 0x20;
                break;
            default:
                flag = 0x80;
                break;
        }
        envFlags |= flag;
    }

    /**
     * setBit0 to setBit2 own bits 0x01, 0x02 and 0x04, which addEnvCode never touches.
     */
    public void setBit0(boolean enable) {
        if (enable) {
            envFlags |= 0x01;
        } else {
            envFlags &= ~0x01;
        }
    }

    public void setBit1(boolean enable) {
        if (enable) {
            envFlags |= 0x02;
        } else {
            envFlags &= ~0x02;
        }
    }

    public void setBit2(boolean enable) {
        if (enable) {
            envFlags |= 0x04;
        } else {
            envFlags &= ~0x04;
        }
    }

    @Override
    protected boolean isEnabled() {
        boolean enabled = true;
        // Enabled by default when no config is cached or it lacks a reportSwitch; with a switch,
        // only envReport == 1 enables.
        if (ConfigManager.getInstance().loadCachedConfig()) {

            ServerConfig.ReportSwitch reportSwitch = ConfigManager.getInstance().getConfig().reportSwitch;
            if (reportSwitch != null) {
                enabled = reportSwitch.envReport == 1;
            }
        }

        return enabled;
    }

    @Override
    protected JSONObject buildPayload() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The payload holds only the combined flags; toJsonWithTime adds the time field.
            jsonObject.put("env", envFlags);
            Logger2.info("EnvReport", "env code = " + envFlags);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
