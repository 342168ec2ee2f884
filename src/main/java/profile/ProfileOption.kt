/*
 * Fixed set of profile menu entries, each pairing a label string resource with an icon drawable.
 * ProfileOptionItem reads both when it binds a row, and declaration order sets each entry's
 * ordinal.
 */
package profile

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.generated.DimenIds
import app.generated.DrawableIds

enum class ProfileOption(
    @StringRes val labelRes: Int,
    @DrawableRes val iconRes: Int
) {
    CHANGE_PASSWORD(DimenIds.change_password, DrawableIds.ic_change_password),
    UPDATE_PAYMENT(DimenIds.update_payment, DrawableIds.ic_update_payment),
    MANAGE_ADDRESS(DimenIds.manage_address, DrawableIds.ic_manage_address),
    CONTACT_SUPPORT(DimenIds.contact_support, DrawableIds.ic_contact_support),
    RATE_THIS_APP(DimenIds.rate_this_app, DrawableIds.ic_rate_this_app),
    FAQ(DimenIds.faq, DrawableIds.ic_faq),
    DELETE_ACCOUNT(DimenIds.delete_account, DrawableIds.ic_delete_account);
}
