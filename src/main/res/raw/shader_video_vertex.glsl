// Placeholder: no job of the application loads the video shader.
