package com.mckesson.mhs.cmp.dto.shared;

/**
 * Stand-in for the host platform's Model class; the extension code calls none of its members.
 */
public class Model {
}
