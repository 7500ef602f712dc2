// Stand-in for Minecraft's ScoreAccess.
package net.minecraft;

public interface class_9014 {

    int method_55409();

    void method_55410(int score);
}
