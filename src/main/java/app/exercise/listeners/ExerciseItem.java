/*
 * Plain mutable holder for one exercise's image name, count, texts, duration and weight.
 */
package app.exercise.listeners;

public class ExerciseItem {
    public String imageName;
    public int count;
    public String title;
    public String description;
    public int duration;
    public float weight;
}
