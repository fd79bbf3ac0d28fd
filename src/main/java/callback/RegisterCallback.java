package callback;

/**
 * A registration's outcome: the user name and password on success, or a null name and the server's
 * message on failure.
 */
public interface RegisterCallback {
    void callBack(String userName, String passwordOrMessage);
}
