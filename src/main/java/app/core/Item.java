package app.core;

/**
 * Defaults are an empty title and unselected. The JsonName keys fix the serialized field names.
 */
public class Item {

    @JsonName("title")
    private String title = "";

    @JsonName("isSelected")
    private Boolean isSelected = Boolean.FALSE;

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final Boolean getIsSelected() {
        return isSelected;
    }

    public final void setIsSelected(Boolean isSelected) {
        this.isSelected = isSelected;
    }
}
