/*
 * Serializable result payload with a code, messages, display hints and a redirect target; success
 * defaults to true and showType to 0.
 */
package com.norriria.mrpc.result;

import java.io.Serializable;

import unnamed.BaseResult;

public class CommonResult extends BaseResult
    implements Serializable
{
    public String  resultCode;
    public boolean success   = true;
    public String  memo;
    public String  resultDesc;
    public int     showType  = 0;
    public String  resultView;
    public String  redirectUrl;
    public String  resultViewTitle;
}
