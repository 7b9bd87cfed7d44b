package com.mckesson.mhs.cmp.dto.shared.types;

/**
 * Stand-in for the host platform's MemberConsentProvidedType; the extension code only uses
 * valueOf and toString.
 */
public enum MemberConsentProvidedType {
  YES, NO
}
