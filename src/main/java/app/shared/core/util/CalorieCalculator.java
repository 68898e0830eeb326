package app.shared.core.util;

import app.shared.core.model.UserRecord;

/** Maintenance calories of a user: Mifflin-St Jeor BMR times the factor of the activity level 1-5. */
public class CalorieCalculator {

    private static final float[] FACTORS = {1.2f, 1.375f, 1.55f, 1.725f, 1.9f};
    public final UserRecord user;

    public CalorieCalculator(UserRecord user) {
        this.user = user;
    }

    public float dailyCalories() {
        return of(user.height, user.weight, user.gender, user.age, user.activity);
    }

    public static float of(int height, float weight, int gender, int age, int activity) {
        float bmr = 10 * weight + 6.25f * height - 5 * age + (gender == 0 ? 5 : -161);
        return Math.round(bmr * FACTORS[Math.max(1, Math.min(5, activity)) - 1]);
    }
}
