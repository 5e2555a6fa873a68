package com.dc.study.modle;

/**
 * EventBus event posted after an exam is answered (no data).
 */
public class DaTiEvent {
}
