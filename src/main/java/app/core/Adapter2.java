package app.core;

import android.media.session.MediaController;

/** The platform media controller callback that a controller callback registers with the session. */
public class Adapter2 extends MediaController.Callback {
}
