/*
 * Holds game-wide static settings: the current level, starting at 1, an item index starting at -1,
 * and a music on/off flag.
 */
package unnamed;

public class ResourceManager {

    //attributes
    public static int level = 1;
    public static int indexItem = -1;
    public static boolean music=true;

    public ResourceManager() {
        System.out.println("===ResourceManager Constructor");
    }

    public static void cleanUp() {
        // Force Garbage Collection  
        System.gc();
    }
}
