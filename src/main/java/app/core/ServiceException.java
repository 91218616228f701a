/*
 * Serves as the abstract base for service exceptions that carry only a message.
 */
package app.core;

public abstract class ServiceException extends BaseException {

    public ServiceException(String msg) {
        super(msg);
    }

    private static final long serialVersionUID = 1;
}
