package com.mckesson.mhs.cmp.dto.shared.profile;

/**
 * Stand-in for the host platform's UserProfile type; the extension code calls none of its members.
 */
public interface UserProfile {
}
