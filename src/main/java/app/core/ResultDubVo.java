package app.core;

/** One dub track of the WS_GET_DUB_LIST reply (duration in milliseconds); selected marks the row being previewed. */
public class ResultDubVo {
    private int dubId;
    private String name;
    private int duration;
    private String path;
    private transient boolean selected;

    public int id() {
        return dubId;
    }

    public int getDubId() {
        return dubId;
    }

    public String getName() {
        return name;
    }

    public int getDuration() {
        return duration;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
