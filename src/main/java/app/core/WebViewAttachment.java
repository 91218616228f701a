package app.core;

/** A web client's (view, url) hook for links the page opens; a Boolean TRUE result means it was handled. */
public interface WebViewAttachment extends SuspendFunction2 {
}
