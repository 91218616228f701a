/*
 * Forwards a web client hook to FullscreenHolder according to kind. Page start and page finish
 * return Unit, while every other kind returns the controller's link result, so only that branch
 * decides whether a link was handled.
 */
package app.core;


import kotlin.Unit;
/** The web export page's client hooks, by kind: 0 page started, 1 page finished, 2 a link the page opens. */
public final class WebClientAction implements WebViewAttachment {
    public final FullscreenHolder controller;
    public final int kind;

    public WebClientAction(FullscreenHolder controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object view, Object url) {
        switch (kind) {
            case 0:
                controller.onPageStarted((String) url);
                return kotlin.Unit.INSTANCE;
            case 1:
                controller.onPageFinished((String) url);
                return kotlin.Unit.INSTANCE;
            default:
                return controller.onLinkOpened((String) url);
        }
    }
}
