/*
 * Holds four animation entries, each wrapping one dynamic string. Getters create an empty entry
 * when none is set, and each entry reads a missing value as an empty string. Callers can therefore
 * chain calls without null checks.
 */
package com.dangdang.buy2.monkey.model;

public class MonkeyGIF {
    private HungryEntity hungry;
    private StandingEntity standing;
    private LayingEntity lying;
    private SleepingEntity eating;

    public HungryEntity getHungry() {
        // Setting an entry to null does not stick: the next getter call stores and returns a fresh
        // empty entry.
        if (hungry == null) {
            hungry = new HungryEntity();
        }
        return hungry;
    }

    public void setHungry(HungryEntity hungry) {
        this.hungry = hungry;
    }

    public StandingEntity getStanding() {
        if (standing == null) {
            standing = new StandingEntity();
        }
        return standing;
    }

    public void setStanding(StandingEntity standing) {
        this.standing = standing;
    }

    public LayingEntity getLying() {
        if (lying == null) {
            lying = new LayingEntity();
        }
        return lying;
    }

    public void setLying(LayingEntity lying) {
        this.lying = lying;
    }

    public SleepingEntity getEating() {
        if (eating == null) {
            eating = new SleepingEntity();
        }
        return eating;
    }

    public void setEating(SleepingEntity eating) {
        this.eating = eating;
    }

    public static class HungryEntity {
        private String dynamic;

        public String getDynamic() {
            // A null value, including one never set, reads as an empty string, while the stored
            // field itself stays null.
            return dynamic == null ? "" : dynamic;
        }

        public void setDynamic(String dynamic) {
            this.dynamic = dynamic;
        }
    }

    public static class StandingEntity {
        private String dynamic;

        public String getDynamic() {
            return dynamic == null ? "" : dynamic;
        }

        public void setDynamic(String dynamic) {
            this.dynamic = dynamic;
        }
    }

    public static class LayingEntity {
        private String dynamic;

        public String getDynamic() {
            return dynamic == null ? "" : dynamic;
        }

        public void setDynamic(String dynamic) {
            this.dynamic = dynamic;
        }
    }

    public static class SleepingEntity {
        private String dynamic;

        public String getDynamic() {
            return dynamic == null ? "" : dynamic;
        }

        public void setDynamic(String dynamic) {
            this.dynamic = dynamic;
        }
    }
}
