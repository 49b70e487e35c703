/*
 * Target classes for Gson, which fills the private fields by matching JSON keys to field names.
 * Any key missing from the response leaves its field, and the getter's result, null.
 */
package tai.mengzhu.circle.entity;

/**
 * The weather service's answer as Gson reads it; only the parts the screens show.
 */
public class XmWeatherModel {
    /**
     * The JSON keys are "current" and "aqi"; renaming these fields without an annotation would
     * stop Gson filling them.
     */
    private CurrentModel current;
    private ApiModel aqi;

    public CurrentModel getCurrent() {
        return current;
    }

    public ApiModel getAqi() {
        return aqi;
    }

    public static class CurrentModel {
        private TemperatureModel temperature;
        private FeelsLikeModel feelsLike;
        private HumidityModel humidity;

        public TemperatureModel getTemperature() {
            return temperature;
        }

        public FeelsLikeModel getFeelsLike() {
            return feelsLike;
        }

        public HumidityModel getHumidity() {
            return humidity;
        }

        public static class TemperatureModel {
            /**
             * Readings arrive as strings, so callers parse them before doing any sums.
             */
            private String value;

            public String getValue() {
                return value;
            }
        }

        public static class HumidityModel {
            private String value;

            public String getValue() {
                return value;
            }
        }
    }

    /**
     * Declared on XmWeatherModel rather than inside CurrentModel, but only CurrentModel.feelsLike
     * uses it.
     */
    public static class FeelsLikeModel {
        private String unit;
        private String value;

        public String getUnit() {
            return unit;
        }

        public String getValue() {
            return value;
        }
    }

    public static class ApiModel {
        private String co;

        public String getCo() {
            return co;
        }
    }
}
