package com.cyvaro.extension.client;

/**
 * This extension loads or modifies the member header.
 */
public interface MemberHeaderExtension {
}
