/*
 * Stand-in for the host app's mtop gateway client (mtopsdk), which no registry serves.
 */
package mtopsdk.mtop.domain;

public enum MethodEnum {
    GET,
    POST
}
