/*
 * Empty marker interface with no methods; implementing it adds no behavior.
 */
package com.fenneLin.messaging;

public interface MessageSink {
}
