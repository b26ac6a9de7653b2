// Stand-in for Minecraft's ClientWorld: the integrated client's view of the server world.
package net.minecraft;

public class class_638 extends class_1937 {

    /**
     * Reads go straight to the live server world, while the game's ClientWorld keeps its own copy
     * filled by network packets.
     */
    private final class_1937 server;

    public class_638(class_1937 server) {
        super(true, 0L, server.method_23753(null));
        this.server = server;
    }

    @Override
    public long method_8532() {
        return server.method_8532();
    }

    @Override
    public long method_8510() {
        return server.method_8510();
    }

    @Override
    public boolean method_8419() {
        return server.method_8419();
    }

    @Override
    public class_6880<class_1959> method_23753(class_2338 pos) {
        return server.method_23753(pos);
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return server.method_8320(pos);
    }
}
