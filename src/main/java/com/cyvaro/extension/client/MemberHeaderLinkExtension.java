package com.cyvaro.extension.client;

import com.mckesson.mhs.cmp.dto.shared.members.MemberDTO;

/**
 * This extension sets up the member header link.
 */
public interface MemberHeaderLinkExtension {
  /**
   * Metadata key under which the URL template for the header link is stored.
   */
  String META_URL_TEMPLATE = "memberHeaderLinkExtensionTemplate";

  public void setMember(MemberDTO member);
}
