package com.dc.study.event;

/**
 * EventBus event (no data).
 */
public class SignUpSuccessEvent {
}
