package q.rorbin.badgeview;

/**
 * Stand-in for BadgeView's Badge (q.rorbin.badgeview): a small count or text drawn at a corner of
 * the view it is bound to; a number of 0 hides it.
 */
public interface Badge {
    Badge setBadgeNumber(int badgeNum);

    Badge setBadgeText(String badgeText);

    Badge setBadgeBackgroundColor(int color);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge setShowShadow(boolean showShadow);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    Badge setBadgeGravity(int gravity);

    void hide(boolean animate);
}
