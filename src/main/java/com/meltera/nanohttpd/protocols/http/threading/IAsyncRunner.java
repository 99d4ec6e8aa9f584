/*
 * Runs client handlers through exec, is told when each one closes, and closes all on demand.
 */
package com.meltera.nanohttpd.protocols.http.threading;

import fi.iki.elonen.NanoHTTPD.ClientHandler;

//定义服务器端处理客户端请求的组织方式的抽象层，使用该接口也可以定义其他的对客户端请求的处理方式，例如：需要将所有的请求连接都进行长连接存储，而不是执行完请求之后，就直接关闭连接
// 作用：定义可以接收客户端发送过来的请求()
public interface IAsyncRunner {

    void closeAll();

    void closed(ClientHandler clientHandler);

    void exec(ClientHandler code);

}
