/*
 * Deletes the file named by the owner's fileName from the external storage root. For a missing
 * file, delete() returns false without throwing, and any exception raised is only printed.
 */
package guia.pokemon.go.videos;

import android.os.Environment;

import java.io.File;

class DeleteFileRunnable implements Runnable {
    final DialogHelper owner;

    DeleteFileRunnable(DialogHelper owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        File destinationFile = Environment.getExternalStorageDirectory().getAbsoluteFile();
        File file = new File(destinationFile, this.owner.fileName);
        try {
            file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
