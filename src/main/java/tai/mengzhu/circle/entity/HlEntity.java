/*
 * Mutable holder of 21 String fields, each exposed through a final getter and setter that only
 * read or write that one field. The class is neither persisted through LitePal nor Parcelable, so
 * instances live only in memory.
 */
package tai.mengzhu.circle.entity;

public final class HlEntity {
    /**
     * Every field starts as an empty string, so a getter returns "" rather than null for any field
     * that has not been set.
     */
    private String ji = "";
    private String nongli = "";
    private String pengzubaiji = "";
    private String rilu = "";
    private String tv10 = "";
    private String tv11 = "";
    private String tv12 = "";
    private String tv13 = "";
    private String tv14 = "";
    private String tv15 = "";
    private String tv16 = "";
    private String tv17 = "";
    private String tv18 = "";
    private String tv6 = "";
    private String tv7 = "";
    private String tv8 = "";
    private String tv9 = "";
    private String wuhou = "";
    private String yi = "";
    private String yueming = "";
    private String yuexiang = "";

    public final String getJi() {
        return this.ji;
    }

    public final String getNongli() {
        return this.nongli;
    }

    public final String getPengzubaiji() {
        return this.pengzubaiji;
    }

    public final String getRilu() {
        return this.rilu;
    }

    public final String getTv10() {
        return this.tv10;
    }

    public final String getTv11() {
        return this.tv11;
    }

    public final String getTv12() {
        return this.tv12;
    }

    public final String getTv13() {
        return this.tv13;
    }

    public final String getTv14() {
        return this.tv14;
    }

    public final String getTv15() {
        return this.tv15;
    }

    public final String getTv16() {
        return this.tv16;
    }

    public final String getTv17() {
        return this.tv17;
    }

    public final String getTv18() {
        return this.tv18;
    }

    public final String getTv6() {
        return this.tv6;
    }

    public final String getTv7() {
        return this.tv7;
    }

    public final String getTv8() {
        return this.tv8;
    }

    public final String getTv9() {
        return this.tv9;
    }

    public final String getWuhou() {
        return this.wuhou;
    }

    public final String getYi() {
        return this.yi;
    }

    public final String getYueming() {
        return this.yueming;
    }

    public final String getYuexiang() {
        return this.yuexiang;
    }

    /**
     * Unlike the setters of the other entities here, these setters do no null check, so a caller
     * can store null and the matching getter will then return it.
     */
    public final void setJi(String ji) {
        this.ji = ji;
    }

    public final void setNongli(String nongli) {
        this.nongli = nongli;
    }

    public final void setPengzubaiji(String pengzubaiji) {
        this.pengzubaiji = pengzubaiji;
    }

    public final void setRilu(String rilu) {
        this.rilu = rilu;
    }

    /**
     * The tv-numbered setters behave exactly like the named ones: a plain assignment with no
     * validation or conversion.
     */
    public final void setTv10(String tv10) {
        this.tv10 = tv10;
    }

    public final void setTv11(String tv11) {
        this.tv11 = tv11;
    }

    public final void setTv12(String tv12) {
        this.tv12 = tv12;
    }

    public final void setTv13(String tv13) {
        this.tv13 = tv13;
    }

    public final void setTv14(String tv14) {
        this.tv14 = tv14;
    }

    public final void setTv15(String tv15) {
        this.tv15 = tv15;
    }

    public final void setTv16(String tv16) {
        this.tv16 = tv16;
    }

    public final void setTv17(String tv17) {
        this.tv17 = tv17;
    }

    public final void setTv18(String tv18) {
        this.tv18 = tv18;
    }

    public final void setTv6(String tv6) {
        this.tv6 = tv6;
    }

    public final void setTv7(String tv7) {
        this.tv7 = tv7;
    }

    public final void setTv8(String tv8) {
        this.tv8 = tv8;
    }

    public final void setTv9(String tv9) {
        this.tv9 = tv9;
    }

    public final void setWuhou(String wuhou) {
        this.wuhou = wuhou;
    }

    public final void setYi(String yi) {
        this.yi = yi;
    }

    public final void setYueming(String yueming) {
        this.yueming = yueming;
    }

    public final void setYuexiang(String yuexiang) {
        this.yuexiang = yuexiang;
    }
}
