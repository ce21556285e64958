package com.rensalio.awgame.model;

/**
 * 分享信息
 */
public class ShareInfo {
}
