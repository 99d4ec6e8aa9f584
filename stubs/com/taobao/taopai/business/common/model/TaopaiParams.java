/* Stand-in for the taopai video capture engine's launch parameters (not served). */
package com.taobao.taopai.business.common.model;

public class TaopaiParams {
}
