package com.mckesson.mhs.cmp.dto.shared.members;

/**
 * Stand-in for the host platform's MemberDTO; the extension code calls none of its members.
 */
public class MemberDTO {
}
