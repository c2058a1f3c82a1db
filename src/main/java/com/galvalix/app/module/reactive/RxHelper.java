/*
 * Reusable RxJava 1 transformers. io2ui and ui2io choose the subscribe and observe threads. The
 * error transformers replace a stream error with an ApiResult item, so subscribers see a failed
 * result in onNext instead of onError. toApiResult sorts the throwable by type. HTTP errors keep
 * the status code as the code and take the message from the error body, parsed as JSON when it
 * looks like JSON. 401 and unknown-host results are also published on
 * EventSubjects.apiResultEvents.
 */
package com.galvalix.app.module.reactive;

import android.util.Log;

import com.galvalix.app.model.dto.ApiResult;
import com.galvalix.app.module.exception.ApiResultException;
import com.galvalix.app.utils.LogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RxHelper {

    static Observable ioThenUi(Observable observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Use it as compose(RxHelper.io2ui()): upstream work subscribes on the io scheduler and items
     * arrive on the Android main thread.
     */
    public static <T> Observable.Transformer<T, T> io2ui() {
        return new Observable.Transformer() {
            @Override
            public Object call(Object observable) {
                return ioThenUi((Observable) observable);
            }
        };
    }

    static Observable uiThenIo(Observable observable) {
        return observable.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io());
    }

    /**
     * The reverse of io2ui: subscription happens on the main thread and items are delivered on the
     * io scheduler.
     */
    public static <T> Observable.Transformer<T, T> ui2io() {
        return new Observable.Transformer() {
            @Override
            public Object call(Object observable) {
                return uiThenIo((Observable) observable);
            }
        };
    }

    /**
     * 当异常时调用
     */
    static Observable handleErrorReturn(Observable observable) {
        // onErrorReturn emits this single ApiResult and then completes, so the stream ends after
        // the first error.
        return observable.onErrorReturn(new Func1<Throwable, ApiResult>() {
            @Override
            public ApiResult call(Throwable throwable) {
                return toApiResult(throwable);
            }
        });
    }

    /**
     * The cast is raw, so the upstream has to emit ApiResult items for the replacement item to
     * match what the subscriber expects.
     */
    public static <T> Observable.Transformer<ApiResult<T>, ApiResult<T>> onErrorReturnNext() {
        return new Observable.Transformer() {
            @Override
            public Object call(Object observable) {
                return handleErrorReturn((Observable) observable);
            }
        };
    }


    /**
     * 当异常时调用
     */
    static Observable handleErrorResume(Observable observable) {
        // Gives the same ApiResult as handleErrorReturn, delivered through a fresh one-item
        // Observable.
        return observable.onErrorResumeNext(new Func1<Throwable, Observable>() {
            @Override
            public Observable call(Throwable throwable) {
                return Observable.just(toApiResult(throwable));
            }
        });
    }
    @Deprecated
    public static <T> Observable.Transformer<ApiResult<T>, ApiResult<T>> onErrorResumeNext() {
        return new Observable.Transformer() {
            @Override
            public Object call(Object observable) {
                return handleErrorResume((Observable) observable);
            }
        };
    }

    /**
     * 发生错误 通知到ApiResult 中 ; 401,404,500..
     */
    private static <T> ApiResult<T> toApiResult(Throwable e1) {
        ApiResult<T> result;
        Log.e("RxHelper","收到错误消息");
        if (e1 instanceof HttpException) {    // 返回的消息不是200
            HttpException httpException = (HttpException) e1;
            int code = httpException.code();
            retrofit2.Response<?> response = httpException.response();
            ResponseBody errorBody = response.errorBody();
            try {
                // string() reads the body once. An IO or parse failure jumps to the catch, which
                // builds the message from the content type and status code.
                String errorJsonString = errorBody.string();
                Log.i("RxHelper", "getErrorResult: ---"+ errorBody.contentType());
                if (looksLikeJson(errorJsonString)) {   // 包含错误信息
                    result = parseApiResult(errorJsonString);
                    // The HTTP status replaces whatever code the parsed body carried; for example
                    // a 403 response whose JSON says code "1" ends with code "403".
                    result.setCode(code+"");//覆盖错误代码
                    LogUtil.e("出错:"+ errorJsonString +"mesage = " + result.getMessage() +"-"+ e1.getMessage(),e1);
                } else { // 404.500.502.504
                    result = new ApiResult<>();
                    result.setMessage(errorJsonString); //重要
                    result.setCode(code+"");
                }
            } catch (Exception e) {
                e.printStackTrace();
                result = new ApiResult<>();
                result.setCode(code+"");
                if(errorBody.contentType()!=null){
                    result.setMessage("未知错误:" +errorBody.contentType().toString() + "错误码-"+ code);
                }else {
                    result.setMessage("未知错误:" + "错误码-"+ code);
                }
                LogUtil.e("RxHelper","出错:mesage = " + result.getMessage() +"-"+ e1.getMessage(),e1);
            }

            // Each HTTP path above sets the code, so getCode is non-null here.
            if (result.getCode().equals("401")) {
                EventSubjects.apiResultEvents.onNext(result); //返回登录界面
                Log.e("RxHelper","授权失败!需要退出重新登录");
            }
        } else if (e1 instanceof ApiResultException) {  // ApiResult异常  业务逻辑错误，抛出Exception
            // Business errors carry only the exception message; no code is set.
            result = new ApiResult();
            result.setMessage(e1.getMessage());
            LogUtil.e("RxHelper","出错:mesage = " + result.getMessage() +"-"+ e1.getMessage(),e1);
        } else if (e1 instanceof SocketTimeoutException) { // 网络超时
            result = new ApiResult();
            result.setMessage(e1.getMessage());
            LogUtil.e("RxHelper","出错:超时",e1);
        } else if (e1 instanceof UnknownHostException) {   // 由于没网络导致的UnknownHostException
            result = new ApiResult();
            result.setMessage("网络出现问题!无法发送请求");
            LogUtil.e("RxHelper","出错:网络出现问题 UnknownHostException ",e1);
            // The code 8001 marks this no-network result for the listeners on apiResultEvents that
            // receive it next.
            result.setCode("8001");
            EventSubjects.apiResultEvents.onNext(result);
        } else {
            result = new ApiResult();
            result.setMessage(e1.getMessage());
            LogUtil.e("RxHelper","出错:-"+e1.getMessage(),e1);
        }
        return result;
    }

    /**
     * 404 等错误解析
     */
    private static <T> ApiResult<T> parseApiResult(String errorJsonString) {
        Gson gson = new Gson();
        // Gson throws on malformed JSON, and the caller's catch(Exception) handles that.
        return gson.fromJson(errorJsonString, new TypeToken<ApiResult<T>>(){}.getType());
    }

    /**
     * 判断一个字符串包含有 json
     */
    private static boolean looksLikeJson(String errorJsonString) {
        if (errorJsonString == null) return false;
        // Only the first character is checked, so "{...}" is parsed as JSON while "<html>" or a
        // body with leading whitespace becomes a plain message.
        if (errorJsonString.startsWith("{") || errorJsonString.startsWith("[")) {
            return true;
        }
        return false;
    }


}
