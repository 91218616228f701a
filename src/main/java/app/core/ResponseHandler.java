package app.core;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * OkHttp callback of a gateway call. The JSON reply {status, code, message, data | datas} becomes a
 * {@link BuyHistoryPage} whose data (each of datas) is parsed as the response class; network errors and bad
 * replies become failure responses. The result reaches the callback on the main thread.
 */
public final class ResponseHandler implements Callback {
    public final String apiName;
    public final ToastType toastType;
    public final ProgressListener callback;
    public final Class<?> responseClass;
    public final String errorMessage;
    public final int kind;

    public ResponseHandler(String apiName, ToastType toastType, ProgressListener callback, Class<?> responseClass, String errorMessage, int kind) {
        this.apiName = apiName;
        this.toastType = toastType;
        this.callback = callback;
        this.responseClass = responseClass;
        this.errorMessage = errorMessage;
        this.kind = kind;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Registry3.factory.error("接口请求失败=>" + apiName, e);
        deliver(failure(errorTip()));
    }

    @Override
    public void onResponse(Call call, Response response) {
        BuyHistoryPage page;
        try (ResponseBody body = response.body()) {
            String text = body == null ? "" : body.string();
            Registry3.factory.info("接口响应=>" + apiName + "==>" + text);
            if (!response.isSuccessful()) {
                page = failure(errorTip());
            } else {
                page = parse(text);
            }
        } catch (Exception e) {
            Registry3.factory.error("接口响应解析失败=>" + apiName, e);
            page = failure(errorTip());
        }
        deliver(page);
    }

    private BuyHistoryPage parse(String text) {
        Gson gson = GSON;
        JsonObject json = JsonParser.parseString(text).getAsJsonObject();
        BuyHistoryPage page = new BuyHistoryPage();
        JsonElement success = json.get("status");
        page.success = success != null && !success.isJsonNull() && success.getAsBoolean();
        JsonElement code = json.get("code");
        if (code != null && !code.isJsonNull()) {
            page.code = code.getAsInt();
        }
        JsonElement message = json.get("message");
        page.message = message == null || message.isJsonNull() ? null : message.getAsString();
        if (!page.success && StringUtils.isEmpty(page.message) && !StringUtils.isEmpty(errorMessage)) {
            page.message = errorMessage;
        }
        JsonElement data = json.get("data");
        if (data != null && !data.isJsonNull()) {
            page.data = responseClass == null ? data : gson.fromJson(data, responseClass);
        }
        JsonElement datas = json.get("datas");
        if (datas != null && datas.isJsonArray()) {
            page.items = new java.util.ArrayList();
            for (JsonElement item : datas.getAsJsonArray()) {
                page.items.add(responseClass == null ? item : gson.fromJson(item, responseClass));
            }
            page.datas = page.items;
        }
        markSilent(page);
        return page;
    }

    private static final Gson GSON = new Gson();

    private BuyHistoryPage failure(String message) {
        BuyHistoryPage page = GatewayResponseParser.failure(toastType == ToastType.SILENT ? 102 : 101, message);
        markSilent(page);
        return page;
    }

    /** As ApiClient.markSilentFailure: a failed SILENT call is silent unless its code is 201, 402 or 403. */
    private void markSilent(BuyHistoryPage page) {
        if (toastType == ToastType.SILENT && !page.getEnabled()) {
            int code = page.getCount();
            if (code != 201 && code != 402 && code != 403) {
                page.silent = true;
            }
        }
    }

    private String errorTip() {
        Context context = AppContextHolder.context;
        return context == null ? "" : context.getString(StringIds.str_net_error_tip5);
    }

    private void deliver(BuyHistoryPage page) {
        BackgroundExecutor.executeOnMain(new ResultRunnable(page, 12, callback));
    }
}
