/*
 * A plain holder with one getter and one setter per field. The strings start empty and the numbers
 * start at zero, so a fresh instance returns no null unless a setter stores one.
 */
package cn.talroro.pip;

/**
 * What the detail page hands to the float window, and reads back when it reopens: the video, the
 * episode and source being played and the position (milliseconds).
 */
public class PipMsgBean {
    private String voidid = "";
    private String vodSelectedWorks = "";
    private String playSource = "";
    /**
     * Kept as text; nothing here parses it.
     */
    private String percentage = "";
    private int urlIndex;
    private int playSourceIndex;
    /**
     * A long, the same type that AvVideoController.getCurProgress returns.
     */
    private long curPregress;

    public String getVoidid() {
        return voidid;
    }

    public void setVoidid(String voidid) {
        this.voidid = voidid;
    }

    public String getVodSelectedWorks() {
        return vodSelectedWorks;
    }

    public void setVodSelectedWorks(String vodSelectedWorks) {
        this.vodSelectedWorks = vodSelectedWorks;
    }

    public String getPlaySource() {
        return playSource;
    }

    public void setPlaySource(String playSource) {
        this.playSource = playSource;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public int getUrlIndex() {
        return urlIndex;
    }

    public void setUrlIndex(int urlIndex) {
        this.urlIndex = urlIndex;
    }

    public int getPlaySourceIndex() {
        return playSourceIndex;
    }

    public void setPlaySourceIndex(int playSourceIndex) {
        this.playSourceIndex = playSourceIndex;
    }

    public long getCurPregress() {
        return curPregress;
    }

    public void setCurPregress(long curPregress) {
        this.curPregress = curPregress;
    }
}
