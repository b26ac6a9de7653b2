// Stand-in for Minecraft's Vec3d.
package net.minecraft;

public record class_243(double x, double y, double z) implements class_2374 {

    public static class_243 method_24953(class_2382 vec) {
        return new class_243(vec.getX() + 0.5, vec.getY() + 0.5, vec.getZ() + 0.5);
    }

    public class_243 method_35590(class_243 to, double delta) {
        return new class_243(x + (to.x - x) * delta, y + (to.y - y) * delta, z + (to.z - z) * delta);
    }
}
