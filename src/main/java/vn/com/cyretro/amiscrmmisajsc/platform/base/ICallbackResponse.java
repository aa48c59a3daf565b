package vn.com.cyretro.amiscrmmisajsc.platform.base;

/**
 * Result of a platform (login) request: the parsed data, or a failure.
 */
public interface ICallbackResponse<T> {

    void iCallbackResponse(T data);

    void iCallbackFail();
}
