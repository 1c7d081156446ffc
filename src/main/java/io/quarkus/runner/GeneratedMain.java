/*
 * Starts the program by passing the command-line arguments to Quarkus.run.
 */
package io.quarkus.runner;

/**
 * The program's entry point.
 */
public class GeneratedMain {

    public static void main(String[] args) {
        io.quarkus.runtime.Quarkus.run(args);
    }

}
