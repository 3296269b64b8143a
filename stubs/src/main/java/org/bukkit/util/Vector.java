// Stand-in for the Bukkit API.
package org.bukkit.util;

public class Vector {
    private final double x;
    private final double y;
    private final double z;

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector multiply(double factor) {
        return new Vector(x * factor, y * factor, z * factor);
    }

    @Override
    public String toString() {
        // Bukkit uses commas; adding 0.0 prints -0.0 as 0.0.
        return (x + 0.0) + " " + (y + 0.0) + " " + (z + 0.0);
    }
}
