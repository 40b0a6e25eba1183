/*
 * Unchecked exception that carries only a detail message.
 */
package com.gartaria.live.utils;

public class QuitCockroachException extends RuntimeException{

    public QuitCockroachException(String detailMessage) {
        super(detailMessage);
    }
}
