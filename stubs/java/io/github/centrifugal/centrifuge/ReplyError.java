package io.github.centrifugal.centrifuge;

/** An error answer of the server to a request. */
public class ReplyError {
}
