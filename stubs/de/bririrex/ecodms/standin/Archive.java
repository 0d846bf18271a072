// Stand-in for the ecoDMS server (not the real product): see README, "stubs/".
package de.bririrex.ecodms.standin;

/** One archive of the stand-in server and everything stored in it. */
public class Archive {
    final String id;
    final String name;

    Archive(Seed.ArchiveSeed seed) {
        this.id = seed.id;
        this.name = seed.name;
    }
}
