package com.ixdevex.uplive.model;

import com.ixdevex.uplive.proto.ResultResponse;

/**
 * What a server call answered: its result code, and in subclasses its data.
 */
public class ResponseBaseModel {

    public ResultResponse.Code code;

    public ResultResponse.Code getCode() {
        return code;
    }
}
