/*
 * A Gson-mapped envelope: the JSON field status fills success, while the other fields map by their
 * own names.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A gateway response with a typed payload: data (one object) or datas (a list). */
public class DataResponse<T> {
    @SerializedName("status")
    public boolean success;
    public Integer code;
    public String message;
    public T data;
    public ArrayList datas;
}
