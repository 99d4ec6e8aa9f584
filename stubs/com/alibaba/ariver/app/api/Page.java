/* Stand-in for the ariver mini-app engine's page (not served): a page of a light app. */
package com.alibaba.ariver.app.api;

public interface Page {
}
