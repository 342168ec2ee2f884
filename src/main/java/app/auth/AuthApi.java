/*
 * Empty final class whose only role is to implement y3.a_2.
 */
package app.auth;

public final class AuthApi implements y3.a_2 {
}
