// Stand-in for the maker's network SDK callback: a request's parsed result or its failure.
package com.blizzard.tool.network.response;

public interface IResponse<T> {
    void onSuccess(T t);

    void onFailure(String code, String msg);
}
