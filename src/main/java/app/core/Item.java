package app.core;

import com.google.gson.annotations.SerializedName;

/**
 * Defaults are an empty title and unselected. The SerializedName keys fix the serialized field names.
 */
public class Item {

    @SerializedName("title")
    private String title = "";

    @SerializedName("isSelected")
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
