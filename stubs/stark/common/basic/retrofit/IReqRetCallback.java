// Stand-in for the maker's SDK interface stark.common.basic.retrofit.IReqRetCallback: the result callback of its requests.
package stark.common.basic.retrofit;

/**
 * Receives the outcome of a request: on success the data, otherwise a message and null data.
 */
public interface IReqRetCallback<T> {
    void onResult(boolean success, String msg, T data);
}
