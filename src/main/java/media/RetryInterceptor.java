package media;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Retries a request that fails with an IOException, up to maxRetry more times; the last failure is
 * thrown.
 */
public final class RetryInterceptor implements Interceptor {
    public final int maxRetry;

    public RetryInterceptor(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        int retry = 0;
        while (true) {
            try {
                return chain.proceed(request);
            } catch (IOException e) {
                if (retry >= maxRetry || chain.call().isCanceled()) {
                    throw e;
                }
                retry++;
            }
        }
    }
}
