package com.cyvaro.extension.client;

import com.mckesson.mhs.cmp.dto.shared.members.MemberDTO;
import com.mckesson.mhs.cmp.dto.shared.profile.UserProfileDTO;

/**
 * The implementation of this interface is used by the platform to account for differences
 * in the number of tabs contained in the Document page. The tab labels are also set
 * via this extension. However, this extension merely interprets the setter code and
 * store results in the Document page. It does not perform GUI layout of tab components
 * and does not manage widgets.
 *
 */
public interface DocumentTab2Extension {
   /**
    * The platform looks up this implementation under META_KEY; DEFAULT and BCBSAZ are the variant
    * names an implementation can be registered as.
    */
   String META_KEY = "documentTab2Extension";
   String DEFAULT = "default";
   String BCBSAZ = "bcbsaz";

   /**
    * Set the tab labels
    * @param profile
    * @param record
    */
   public abstract void initialize(UserProfileDTO profile, MemberDTO record);
}
