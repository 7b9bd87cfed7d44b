package com.mckesson.mhs.cmp.dto.shared.profile;

/**
 * Stand-in for the host platform's UserProfileDTO, the UserProfile that a flow context carries.
 */
public class UserProfileDTO implements UserProfile {
}
