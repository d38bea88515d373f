package cn.xiaoneng.uiview.wave;

/**
 * Wave settings: input is bounded to ±getPeakCount, and the phase may advance without any input.
 */
public interface IWaveDecorator {

    InputSourceFeature[] getInputSourceFeatures();

    /**
     * input 有效数据偏移量，0 即为从语音分析得到的bytes的第一个元素开始取有效数据
     *
     * @return inputIgnore
     */
    int getInputIgnore();

    /**
     * 预设定的最大语音音量峰值，相反的，最小峰值为   -peakCount
     *
     * @return peakCount
     */
    int getPeakCount();

    /**
     * 相位差增量，正值表示波形向x轴正方向移动，负值反之
     * 用于实现动态波形
     *
     * @return phaseIncreaseSpeed
     */
    float getPhaseIncreaseSpeed();

    /**
     * 不依赖外部输入，自行设置相位增量
     *
     * @return phaseIncreaseAuto
     */
    boolean isPhaseIncreaseAuto();
}
